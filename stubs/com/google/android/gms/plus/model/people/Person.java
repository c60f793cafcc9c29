// Stands in for Google Play services' Plus Person under its short name: id and display name.
package com.google.android.gms.plus.model.people;

public class Person {
    private final String id;
    private final String displayName;

    public Person(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /** getDisplayName */
    public String b() {
        return displayName;
    }

    /** getId */
    public String c() {
        return id;
    }
}
