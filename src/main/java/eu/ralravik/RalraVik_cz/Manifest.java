/*
 * Holds the permission name used for C2D messages as Manifest.permission.C2D_MESSAGE.
 */
package eu.ralravik.RalraVik_cz;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "eu.ralravik.Tennis24.permission.C2D_MESSAGE";
    }
}
