package de.norretro.insult;

/**
 * Holds the custom permission string the app uses for C2DM messaging.
 */
public final class Manifest {
  public static final class permission {
    /** Permission to use c2dm messaging */
    public static final String C2D_MESSAGE="de.norretro.insult.permission.C2D_MESSAGE";
  }
}
