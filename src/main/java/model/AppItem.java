/*
 * Holds one more-apps entry; its package name is put into the store address when the row is
 * tapped.
 */
package model;

/**
 * One entry of the more-apps list.
 */
public class AppItem {
    public String title;
    public String imageName;
    public String packageName;

    public AppItem(String title, String imageName, String packageName) {
        this.title = title;
        this.imageName = imageName;
        this.packageName = packageName;
    }
}
