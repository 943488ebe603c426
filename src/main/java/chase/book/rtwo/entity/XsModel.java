/*
 * Record saved through LitePal; HomeFrament reads up to 50 of these and shows name, image and HTML
 * content.
 */
package chase.book.rtwo.entity;

import org.litepal.crud.LitePalSupport;

public class XsModel extends LitePalSupport {
    public long id;
    public String name;
    public String image;
    public String type;
    public String content;
}
