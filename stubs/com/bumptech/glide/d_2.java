// Stand-in for the default-request-options factory Glide builds in GlideBuilder.setDefaultRequestOptions,
// under the obfuscated name d_2 (AppGlideModule): it gives back the options it was made with.
package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;

public final class d_2 implements Glide.RequestOptionsFactory {
    private final RequestOptions options;

    public d_2(RequestOptions options) {
        this.options = options;
    }

    @Override
    public RequestOptions build() {
        return options;
    }
}
