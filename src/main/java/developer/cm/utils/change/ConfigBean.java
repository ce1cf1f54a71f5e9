/*
 * Holds one entry on the environment-switch screen, filled completely by its four-argument
 * constructor. The class gives no meaning to type and checks nothing in content. Whoever reads the
 * entry decides how to handle each type.
 */
package developer.cm.utils.change;

/**
 * 环境切换页的一条配置：类型（1 为 API 地址切换）、标题、说明（如"正式环境"）和内容（地址）。
 */
public class ConfigBean {
    private int type;
    private String title;
    private String des;
    private String content;

    public ConfigBean(int type, String title, String des, String content) {
        this.type = type;
        this.title = title;
        this.des = des;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
