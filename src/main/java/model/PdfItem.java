package model;

import java.io.File;
import java.io.Serializable;

/**
 * One PDF on its way through compression: the picked file, its lock state, and the written copy.
 */
public class PdfItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public boolean encrypted;
    /**
     * done and outputPath are set later. outputPath is null until then.
     */
    public boolean done;
    public String outputPath;

    public PdfItem(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    /**
     * The name is the last path segment; for example, "/sdcard/a/report.pdf" gives "report.pdf".
     */
    public PdfItem(long size, boolean encrypted, String path) {
        this(new File(path).getName(), path, size);
        this.encrypted = encrypted;
    }
}
