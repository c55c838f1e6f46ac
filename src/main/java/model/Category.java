package model;

/** One entry of the categories JSON: its name and the URL of its picture. */
public final class Category {
    public final String name;
    public final String imageUrl;

    public Category(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
