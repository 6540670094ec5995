/*
 * Describes one notice attachment as two strings, the file reference and its type tag; the setters
 * store whatever they are given.
 */
package cn.valdetix.android.app.bean;

/**
 * A notice attachment; file_type "image" marks a picture.
 */
public class NoticeFile {
    private String file;
    private String file_type;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }
}
