/*
 * Holds the status, message and content of a parsed response, which ResponseParser fills through
 * the setters.
 */
package net.ellazo;

public class ParseResult {

    protected int status;
    protected String message;
    protected String content;

    public String getContent() {
        return content;
    }

    public boolean isSuccess() {
        // Only status 1 counts as success, so 0 or the parser's -50 both read as failure.
        return status == 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The text is labelled BaseData and shows the message under msg.
        return "BaseData{" +
                "status=" + status +
                ", content='" + content + '\'' +
                ", msg='" + message + '\'' +
                '}';
    }
}
