/*
 * Empty marker type: receiving it is the whole signal, since it carries no data.
 */
package chase.book.rtwo.entity;

public class RefreshEvent {
}
