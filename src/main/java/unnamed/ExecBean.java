package unnamed;

import com.dalritro.pipi.wallpaper.home.bean.AuthorBean;

/** What a paid or reported item (wallpaper, theme, widget, pet) tells about itself: id, author, VIP features. */
public interface ExecBean {
    /**
     * The id the item is paid for or reported under.
     */
    String getExecId();

    /**
     * Null by default, so items without an author need not override it.
     */
    default AuthorBean getExecAuthorPhoto() { return null; }

    int getExecVipFeatures();
}
