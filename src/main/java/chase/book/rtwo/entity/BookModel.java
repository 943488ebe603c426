package chase.book.rtwo.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A book on the shelf: its name, cover image and the path of its txt file.
 */
public class BookModel extends LitePalSupport {
    private long id;
    private String title;
    private String img;
    private String path;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
