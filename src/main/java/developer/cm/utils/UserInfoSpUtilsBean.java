/*
 * Describes one row of a user-info list: a label and a value set at construction, plus two
 * optional side buttons. Each button is a visibility flag paired with a caption.
 */
package developer.cm.utils;

/**
 * 用户信息页的一行：名称和值，以及可选的左右两个操作按钮（默认都不显示）。
 */
public class UserInfoSpUtilsBean {
    private String name;
    private String value;
    /**
     * Starts false because the constructor never sets it, so no left button shows until
     * setShowLeft(true). Even then, leftText stays null unless it is set as well.
     */
    private boolean showLeft;
    private String leftText;
    /**
     * Has the same default as showLeft: false, with a null caption until both setters are called.
     */
    private boolean showRight;
    private String rightText;

    public UserInfoSpUtilsBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isShowLeft() {
        return showLeft;
    }

    public void setShowLeft(boolean showLeft) {
        this.showLeft = showLeft;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public boolean isShowRight() {
        return showRight;
    }

    public void setShowRight(boolean showRight) {
        this.showRight = showRight;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
