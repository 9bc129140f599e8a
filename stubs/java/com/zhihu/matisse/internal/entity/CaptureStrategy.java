/*
 * Small stand-in for the outside package com.zhihu.matisse: where camera captures would be stored.
 * Kept by the picker but unused, as the system picker is used instead of a camera screen.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
