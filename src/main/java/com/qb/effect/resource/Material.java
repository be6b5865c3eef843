package com.qb.effect.resource;

/** An effect material (sticker package): its name and where its files are. */
public class Material {
    public final String name;
    public final String path;

    public Material(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
