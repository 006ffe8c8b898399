// Stand-in for com.kwad.sdk.core.response.model.AdTemplate of the Kuaishou ad SDK, which no registry serves:
// the ads of one response.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
