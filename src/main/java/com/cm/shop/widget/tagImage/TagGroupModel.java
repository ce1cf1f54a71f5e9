/*
 * Serializable holder for one tag on an image; TagImageView builds a tag group from it and writes
 * direction and position back into the same instance when the tag is flipped or dragged.
 */
package com.cm.shop.widget.tagImage;

import java.io.Serializable;

/**
 * 图片上的一个标签组：标题、类型、对应的 id，以及在图片上的位置（x、y 为占图片宽高的比例 0~1）
 * 和朝向（DirectionUtils 的数值，0 表示未设置）。随动态一起上传给服务器，也会放进 Bundle 传给发布页，
 * 所以可序列化。
 */
public class TagGroupModel implements Serializable {

    /**
     * Fixed so that Java serialization still accepts instances written before compatible field
     * additions, instead of failing on a computed UID mismatch.
     */
    private static final long serialVersionUID = 1L;

    private String title;//标签文字
    /**
     * "1" 品牌，"2" 分类，"3" 地点，其它值只有文字。
     */
    private String type;
    private int id;//品牌/分类 id
    /**
     * For example, x 0.5 and y 0.25 on an 800 by 600 tag layer point at 400, 150.
     */
    private float x;//横向位置比例
    private float y;//纵向位置比例
    private int direction;//朝向，见 DirectionUtils

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
