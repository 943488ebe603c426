/*
 * Record saved through LitePal whose fields are all strings, score included, so comparing or
 * sorting scores numerically needs parsing first.
 */
package chase.book.rtwo.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String yunyingshang;
    public String image;
    public String renqi;
    public String huamian;
    public String biaoqian;
    public String type;
    public String sysId;
    public String score;
}
