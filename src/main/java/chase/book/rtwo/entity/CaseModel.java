/*
 * A LitePal table row: saving and queries come from LitePalSupport. Serializable lets a whole
 * record be put into an Intent or Bundle as a Serializable extra. There is no setter for id, and
 * type, month and day have setters but no getters here.
 */
package chase.book.rtwo.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A case record (type 0) or a timeline entry (type 1). img holds the image paths joined by
 * Util.getStr.
 */
public class CaseModel extends LitePalSupport implements Serializable {
    /**
     * There is no setter; LitePal assigns the id when the record is saved.
     */
    private long id;
    private String title;
    private String content;
    /**
     * A path must not contain ';', because Util.getList splits the stored string on it.
     */
    private String img;
    private int type;
    private String date;
    private String month;
    private String day;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
