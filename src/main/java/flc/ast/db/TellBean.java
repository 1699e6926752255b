package flc.ast.db;

/**
 * One entry of a contacts, call record or SMS backup: the number and the name or text.
 */
public class TellBean {

    public String tell;
    public String content;

    public TellBean(String tell, String content) {
        this.tell = tell;
        this.content = content;
    }
}
