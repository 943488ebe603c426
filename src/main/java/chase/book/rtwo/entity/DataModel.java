/*
 * Record saved through LitePal, with a title and an image string.
 */
package chase.book.rtwo.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
