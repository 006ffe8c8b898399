// Stand-in for com.kwad.sdk.api.model.KsExtraRewardType of the Kuaishou ad SDK, which no registry serves.
package com.kwad.sdk.api.model;

/** Marks an int that names the kind of an extra reward. */
public @interface KsExtraRewardType {
}
