/*
 * Stores events as separate UTF-8 text files under a storage root and lists them back. record
 * serializes an event with the shared default writer and names the file from a per-instance
 * counter padded to ten digits. It writes the file, then trims that subdirectory's event files in
 * sorted order until no more than the configured maximum remain. listEvents returns primary and
 * secondary files sorted together, followed by archive files sorted on their own. Static helpers
 * read, write and delete whole files.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventLog {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int DEFAULT_LIMIT = 15;
    public static final LogSink logSink = new LogSink();
    public static final SortHelper fileComparator = new SortHelper(10);
    public static final EventFileFilter fileFilter = new EventFileFilter(2);
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStorage storage;
    public final EventLogSettings serializer;

    public EventLog(FileStorage fileStorage, EventLogSettings eventSerializer) {
        this.storage = fileStorage;
        this.serializer = eventSerializer;
    }

    /**
     * Reads the file in 8 KB chunks into memory and decodes the bytes as UTF-8; the loop ends on
     * the first non-positive read count, which marks end of stream.
     */
    public static String readFile(File inputFile) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(inputFile)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    output.write(buffer, 0, read);
                } else {
                    return new String(output.toByteArray(), UTF_8);
                }
            }
        }
    }

    /**
     * The return value of delete is ignored, so a file that cannot be removed stays without any
     * signal.
     */
    public static void deleteAll(List list) {
        for (File file : (List<File>) list) {
            file.delete();
        }
    }

    /**
     * Replaces any existing content; the writer is closed in finally even when write throws.
     */
    public static void writeFile(File file, String str) throws IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8);
        try {
            outputStreamWriter.write(str);
        } finally {
            outputStreamWriter.close();
        }
    }

    /**
     * Writes one event as its own file under the given subdirectory, then trims that
     * subdirectory down to maxEvents files. Serialization and write failures are swallowed, so a
     * partial or missing file is possible.
     */
    public final void record(Event event, String subdirectory, boolean priority) {
        FileStorage fileStorage = this.storage;
        int maxEvents = this.serializer.config().limits.maxEvents;
        StringWriter stringWriter = new StringWriter();
        EventWriter eventWriter = LogSink.defaultWriter;
        try {
            eventWriter.write(event, stringWriter);
        } catch (IOException e2) {
        }
        String content = stringWriter.toString();
        // getAndIncrement gives each call its own number within this instance; 42 formats as
        // "0000000042", and Locale.US keeps the digits ASCII.
        int andIncrement = this.eventCounter.getAndIncrement();
        String paddedCount = String.format(Locale.US, "%010d", andIncrement);
        // priority appends "_" to the name, e.g. "event0000000042_".
        String fileName = TextUtil.concat("event", paddedCount, priority ? "_" : "");
        try {
            writeFile(fileStorage.fileFor(subdirectory, fileName), content);
        } catch (IOException iOException2) {
        }
        EventFileFilter eventFileFilter = new EventFileFilter(1);
        // mkdirs makes sure the subdirectory exists, because listFiles returns null for a
        // directory that is missing.
        File file = new File(fileStorage.rootDir, subdirectory);
        file.mkdirs();
        List list = FileStorage.toList(file.listFiles(eventFileFilter));
        Collections.sort(list, new SortHelper(9));
        // Deletes files from the front of the sorted list while the count is above the limit, then
        // stops; 17 files with a limit of 15 removes the first two, and a limit of zero removes
        // every file.
        int size = list.size();
        Iterator it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            File file2 = (File) it2.next();
            if (size > maxEvents) {
                FileStorage.deleteFile(file2);
                size--;
            } else {
                break;
            }
        }
    }

    /**
     * Archive files are sorted separately and appended last, so they always follow the primary and
     * secondary files.
     */
    public final ArrayList<File> listEvents() {
        ArrayList<File> arrayList = new ArrayList<>();
        FileStorage fileStorage = this.storage;
        arrayList.addAll(FileStorage.toList(fileStorage.primaryDir.listFiles()));
        arrayList.addAll(FileStorage.toList(fileStorage.secondaryDir.listFiles()));
        SortHelper sortHelper = fileComparator;
        Collections.sort(arrayList, sortHelper);
        List list = FileStorage.toList(fileStorage.archiveDir.listFiles());
        Collections.sort(list, sortHelper);
        arrayList.addAll(list);
        return arrayList;
    }
}
