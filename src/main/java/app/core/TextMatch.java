/*
 * Records a search hit for an item and whether the query appears in the item's label as a whole
 * word.
 */
package app.core;

public final class TextMatch
{
    public final int matchIndex;
    public final SearchItem item;
    public final boolean wholeWordMatch;
    
    public TextMatch(final SearchItem item, final int matchIndex, final String s) {
        this.item = item;
        this.matchIndex = matchIndex;
        final String label = item.label;
        final int index = TextSearch.indexOf(label, s, 0, false, 6);
        boolean wholeWord = true;
        // A whole-word match has no lowercase letter directly before or after it
        if (index < 0 || (index != 0 && ('a' <= label.charAt(index - 1) && label.charAt(index - 1) < '{')) || (s.length() + index != label.length() && ('a' <= label.charAt(s.length() + index) && label.charAt(index + s.length()) < '{'))) {
            wholeWord = false;
        }
        this.wholeWordMatch = wholeWord;
    }
}
