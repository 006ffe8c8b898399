package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects;

public class TestThemeObject extends ThemesListObject {
    public TestThemeObject() {
        super();
        this.backIs4D = false;
        this.category = 9;
        this.frontIs4D = true;
        this.idx = 2122;
        this.includedFront = true;
        this.includedMiddle = true;
        this.keywords = unnamed.StringDecoder.decode("");
        this.mVersion = 1;
        this.middleIs4D = true;
        this.payed = false;
        this.status = Status.INSTALLED;
        this.themeFile = unnamed.StringDecoder.decode("");
        this.themeInfo = unnamed.StringDecoder.decode("");
        this.themeName = unnamed.StringDecoder.decode("");
        this.tokensCost = 0;
        this.uploaded = System.currentTimeMillis();
    }
}
