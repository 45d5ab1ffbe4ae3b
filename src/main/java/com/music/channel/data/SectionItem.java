/*
 * One entry of a SectionGroup, holding a label, a value, a count and checked and visible flags.
 */
package com.music.channel.data;

public class SectionItem {
    // 项目名称
    public String label = null;
    // 菜单设定值
    public String value = null;
    // 此项目对象值
    public int count = 0;
    // 待选
    public boolean checked = false;
    // 可否使用
    public boolean visible = false;
}
