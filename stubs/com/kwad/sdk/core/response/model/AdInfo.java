// Stand-in for com.kwad.sdk.core.response.model.AdInfo of the Kuaishou ad SDK, which no registry serves:
// the descriptive fields of one ad that its callers read.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
