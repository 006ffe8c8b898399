package unnamed;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One home-screen widget instance (table of AppWidgetDatabase): id is the app widget id, section the
 * id of its WidgetInfo, updatedAt when it was bound.
 */
@Keep
@Entity
public class Page {
    @PrimaryKey
    private int id;
    private int section;
    private long updatedAt;

    public Page(int id, int section, long updatedAt) {
        this.id = id;
        this.section = section;
        this.updatedAt = updatedAt;
    }

    public int getId() { return id; }

    public int getSection() { return section; }

    public long getUpdatedAt() { return updatedAt; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Page)) return false;
        Page p = (Page) o;
        return id == p.id && section == p.section && updatedAt == p.updatedAt;
    }

    @Override
    public int hashCode() {
        return (id * 31 + section) * 31 + Long.hashCode(updatedAt);
    }
}
