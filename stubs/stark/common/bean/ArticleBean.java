package stark.common.bean;

import java.io.Serializable;

/**
 * Stand-in for the resource item of the content library, which no registry serves: an article of a
 * tag, its title and text.
 */
public class ArticleBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
