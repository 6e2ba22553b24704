package com.global.imac.global360.ui.base;

import android.net.Uri;

/**
 * The app's internal deep links: a destination's "myapp://…" address with its arguments as query
 * parameters ("myapp://branchDetailsFragment?idBranch=3&nameBranch=Centro"), which the navigation
 * graph's deep links match.
 */
public class InternalDeepLink {

    public static class DeepLinkArgs {

        public static Builder Builder() {
            return new Builder();
        }

        public static class Builder {
            private String nameNavigation;
            private final Uri.Builder args = new Uri.Builder();

            public Builder setNameNavigation(String nameNavigation) {
                this.nameNavigation = nameNavigation;
                return this;
            }

            public Builder setArg(String name, Object value) {
                args.appendQueryParameter(name, String.valueOf(value));
                return this;
            }

            public Uri build() {
                return Uri.parse(nameNavigation).buildUpon().encodedQuery(args.build().getEncodedQuery()).build();
            }
        }
    }
}
