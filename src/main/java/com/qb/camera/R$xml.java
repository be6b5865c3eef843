/*
 * Identifier of the one xml resource, readable with Resources.getXml.
 */
package com.qb.camera;

public final class R$xml {
    public static final int filepaths = 2131886080;

    private R$xml() {
    }
}
