// Stand-in for the quick-search bridge library (not served). It holds the shortcuts it is given
// and searches their labels; it is connected once it has been given some.
package ninja.sesame.lib.bridge.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SesameFrontend {
    private static volatile List<SesameShortcut> shortcuts;

    private SesameFrontend() {
    }

    public static void setShortcuts(List<SesameShortcut> held) {
        shortcuts = held == null ? null : new ArrayList<>(held);
    }

    public static boolean isConnected() {
        return shortcuts != null;
    }

    /**
     * The held shortcuts whose label contains the query (case-insensitive), of the given package
     * (null for all). With ranked set, labels that start with the query come first. A match scores
     * 2 at the start of the label, else 1; matches below minScore are left out. Then offset
     * results are skipped and at most limit kept (0 for no limit). Null when not connected.
     */
    public static SearchResults search(String query, int limit, int offset, boolean ranked, String packageName, int minScore) {
        List<SesameShortcut> held = shortcuts;
        if (held == null) {
            return null;
        }
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        List<SesameShortcut> starts = new ArrayList<>();
        List<SesameShortcut> found = new ArrayList<>();
        for (SesameShortcut shortcut : held) {
            if (packageName != null && (shortcut.componentName == null || !packageName.equals(shortcut.componentName.getPackageName()))) {
                continue;
            }
            String label = shortcut.label == null ? "" : shortcut.label.toLowerCase(Locale.ROOT);
            int at = label.indexOf(needle);
            int score = at < 0 ? 0 : at == 0 ? 2 : 1;
            if (score == 0 || score < minScore) {
                continue;
            }
            (ranked && score == 2 ? starts : found).add(shortcut);
        }
        starts.addAll(found);
        int from = Math.min(offset, starts.size());
        int to = limit > 0 ? Math.min(starts.size(), from + limit) : starts.size();
        return new SearchResults(new ArrayList<>(starts.subList(from, to)));
    }
}
