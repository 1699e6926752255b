package stark.common.bean;

import java.io.Serializable;

/**
 * Stand-in for the tag item of the content library, which no registry serves: a tag of the content
 * server, named by its hashid.
 */
public class TagBean implements Serializable {

    private String hashid;
    private String name;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }
}
