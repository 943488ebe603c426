/*
 * Carries a single success flag from whoever posts it to ReadFrament, which reloads its book list
 * only when the flag is true.
 */
package chase.book.rtwo.entity;

public class AddBookSuccessEvent {
    private boolean isSuccess;

    public AddBookSuccessEvent(boolean success) {
        isSuccess = success;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public AddBookSuccessEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }
}
