/*
 * Holds a reply made of a message, a numeric code with three named values, and a nested Obj whose
 * privContent carries text.
 */
package chase.book.rtwo.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    /**
     * 用户存在
     */
    public static final int USEREXISTCODE = 1;
    public String msg;
    public int code;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
