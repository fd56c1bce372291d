package com.renrovan.monstertrucks.stunts.offroaddriving;

/**
 * Automatically generated file. <b>DO NOT MODIFY</b>
 * <p/>
 * This file contains references of all the resources and classes in your
 * project. It is used by the Android tool chain to include the resources in
 * the final package file.
 */
@SuppressWarnings("all")
public final class Manifest {
    /**
     * The permission string starts with this app's package name, so renaming the package means
     * changing this constant too.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.renrovan.monstertrucks.stunts.offroaddriving.permission.C2D_MESSAGE";
    }
}
