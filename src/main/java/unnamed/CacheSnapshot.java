package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CacheSnapshot {
   private ArrayList<Page> pages;
   private ArrayList<Page> archive;
   public static final int TIER_COUNT = 5;
   public static final int TIER_STEP = 2;

   @Override
   public boolean equals(Object obj) {
      long __timer = System.currentTimeMillis();
      if (obj == this) {
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }

         return true;
      } else if (!(obj instanceof CacheSnapshot)) {
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }

         return false;
      } else {
         CacheSnapshot other = (CacheSnapshot)obj;
         if (!other.canEqual(this)) {
            long __endTime = System.currentTimeMillis();
            long __elapsed = __endTime - __timer;
            if (__elapsed > 1744621948098L) {
               System.out.println(__elapsed + "ms)");
            }

            return false;
         } else {
            Object this$archive = this.getArchive();
            Object other$archive = other.getArchive();
            if (this$archive == null ? other$archive != null : !this$archive.equals(other$archive)) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948098L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            }

            Object this$pages = this.getPages();
            Object other$pages = other.getPages();
            if (this$pages == null ? other$pages != null : !this$pages.equals(other$pages)) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948098L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            }

            long __endTime = System.currentTimeMillis();
            long __elapsed = __endTime - __timer;
            if (__elapsed > 1744621948098L) {
               System.out.println(__elapsed + "ms)");
            }

            return true;
         }
      }
   }

   public boolean canEqual(Object other) {
      long __timer = System.currentTimeMillis();
      boolean result = other instanceof CacheSnapshot;
      long __endTime = System.currentTimeMillis();
      long __elapsed = __endTime - __timer;
      if (__elapsed > 1744621948098L) {
         System.out.println(__elapsed + "ms)");
      }

      return result;
   }

   @Override
   public int hashCode() {
      long __timer = System.currentTimeMillis();
      int result = 1;
      Object $archive = this.getArchive();
      result = result * 59 + ($archive == null ? 43 : $archive.hashCode());
      Object $pages = this.getPages();
      result = result * 59 + ($pages == null ? 43 : $pages.hashCode());
      long __endTime = System.currentTimeMillis();
      long __elapsed = __endTime - __timer;
      if (__elapsed > 1744621948098L) {
         System.out.println(__elapsed + "ms)");
      }

      return result;
   }

   @Override
   public String toString() {
      long __timer = System.currentTimeMillis();
      String text = Escape.decode("") + this.getArchive() + Escape.decode("") + this.getPages() + Escape.decode("");
      long __endTime = System.currentTimeMillis();
      long __elapsed = __endTime - __timer;
      if (__elapsed > 1744621948098L) {
         System.out.println(__elapsed + "ms)");
      }

      return text;
   }

   public void setArchive(ArrayList<Page> archive) {
      long __timer = System.currentTimeMillis();
      this.archive = archive;
      long __endTime = System.currentTimeMillis();
      long __elapsed = __endTime - __timer;
      if (__elapsed > 1744621948098L) {
         System.out.println(__elapsed + "ms)");
      }
   }

   public ArrayList<Page> getPages() {
      long __timer = System.currentTimeMillis();
      ArrayList<Page> value = this.pages;
      long __endTime = System.currentTimeMillis();
      long __elapsed = __endTime - __timer;
      if (__elapsed > 1744621948098L) {
         System.out.println(__elapsed + "ms)");
      }

      return value;
   }

   public ArrayList<Page> getArchive() {
      long __timer = System.currentTimeMillis();
      ArrayList<Page> value = this.archive;
      long __endTime = System.currentTimeMillis();
      long __elapsed = __endTime - __timer;
      if (__elapsed > 1744621948098L) {
         System.out.println(__elapsed + "ms)");
      }

      return value;
   }

   public void setPages(ArrayList<Page> pages) {
      long __timer = System.currentTimeMillis();
      this.pages = pages;
      long __endTime = System.currentTimeMillis();
      long __elapsed = __endTime - __timer;
      if (__elapsed > 1744621948098L) {
         System.out.println(__elapsed + "ms)");
      }
   }

   public static class Metrics {
      private int pageIndex;
      private int offset;
      private double scale;
      private int width;

      @Override
      public boolean equals(Object obj) {
         long __timer = System.currentTimeMillis();
         if (obj == this) {
            long __endTime = System.currentTimeMillis();
            long __elapsed = __endTime - __timer;
            if (__elapsed > 1744621948098L) {
               System.out.println(__elapsed + "ms)");
            }

            return true;
         } else if (!(obj instanceof CacheSnapshot.Metrics)) {
            long __endTime = System.currentTimeMillis();
            long __elapsed = __endTime - __timer;
            if (__elapsed > 1744621948098L) {
               System.out.println(__elapsed + "ms)");
            }

            return false;
         } else {
            CacheSnapshot.Metrics other = (CacheSnapshot.Metrics)obj;
            if (!other.canEqual(this)) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948098L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            } else if (this.getPageIndex() != other.getPageIndex()) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948098L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            } else if (this.getWidth() != other.getWidth()) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948098L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            } else if (Double.compare(this.getScale(), other.getScale()) != 0) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948098L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            } else if (this.getOffset() != other.getOffset()) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948098L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            } else {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948098L) {
                  System.out.println(__elapsed + "ms)");
               }

               return true;
            }
         }
      }

      public boolean canEqual(Object other) {
         long __timer = System.currentTimeMillis();
         boolean result = other instanceof CacheSnapshot.Metrics;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }

         return result;
      }

      @Override
      public int hashCode() {
         long __timer = System.currentTimeMillis();
         int result = 1;
         result = result * 59 + this.getPageIndex();
         result = result * 59 + this.getWidth();
         long $scale = Double.doubleToLongBits(this.getScale());
         result = result * 59 + (int)($scale >>> 32 ^ $scale);
         result = result * 59 + this.getOffset();
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }

         return result;
      }

      @Override
      public String toString() {
         long __timer = System.currentTimeMillis();
         String text = Escape.decode("") + this.getPageIndex() + Escape.decode("") + this.getWidth() + Escape.decode("") + this.getScale() + Escape.decode("") + this.getOffset() + Escape.decode("");
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }

         return text;
      }

      public void setPageIndex(int pageIndex) {
         long __timer = System.currentTimeMillis();
         this.pageIndex = pageIndex;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public int getOffset() {
         long __timer = System.currentTimeMillis();
         int value = this.offset;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public void setOffset(int offset) {
         long __timer = System.currentTimeMillis();
         this.offset = offset;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public int getWidth() {
         long __timer = System.currentTimeMillis();
         int value = this.width;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public void setScale(double scale) {
         long __timer = System.currentTimeMillis();
         this.scale = scale;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public void setWidth(int width) {
         long __timer = System.currentTimeMillis();
         this.width = width;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public int getPageIndex() {
         long __timer = System.currentTimeMillis();
         int value = this.pageIndex;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public double getScale() {
         long __timer = System.currentTimeMillis();
         double value = this.scale;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948098L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }
   }

   public static final class Section {
      private List<String> labels;
      private int depth;
      private int columnCount;
      private int rowCount;
      private ArrayList<Metrics> metrics;

      @Override
      public boolean equals(Object obj) {
         long __timer = System.currentTimeMillis();
         if (obj == this) {
            long __endTime = System.currentTimeMillis();
            long __elapsed = __endTime - __timer;
            if (__elapsed > 1744621948097L) {
               System.out.println(__elapsed + "ms)");
            }

            return true;
         } else if (!(obj instanceof Section)) {
            long __endTime = System.currentTimeMillis();
            long __elapsed = __endTime - __timer;
            if (__elapsed > 1744621948097L) {
               System.out.println(__elapsed + "ms)");
            }

            return false;
         } else {
            Section other = (Section)obj;
            if (this.getRowCount() != other.getRowCount()) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948097L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            } else if (this.getDepth() != other.getDepth()) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948097L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            } else if (this.getColumnCount() != other.getColumnCount()) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948097L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            } else {
               Object this$metrics = this.getMetrics();
               Object other$metrics = other.getMetrics();
               if (this$metrics == null ? other$metrics != null : !this$metrics.equals(other$metrics)) {
                  long __endTime = System.currentTimeMillis();
                  long __elapsed = __endTime - __timer;
                  if (__elapsed > 1744621948097L) {
                     System.out.println(__elapsed + "ms)");
                  }

                  return false;
               }

               Object this$labels = this.getLabels();
               Object other$labels = other.getLabels();
               if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
                  long __endTime = System.currentTimeMillis();
                  long __elapsed = __endTime - __timer;
                  if (__elapsed > 1744621948097L) {
                     System.out.println(__elapsed + "ms)");
                  }

                  return false;
               }

               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948097L) {
                  System.out.println(__elapsed + "ms)");
               }

               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         long __timer = System.currentTimeMillis();
         int result = 1;
         result = result * 59 + this.getRowCount();
         result = result * 59 + this.getDepth();
         result = result * 59 + this.getColumnCount();
         Object $metrics = this.getMetrics();
         result = result * 59 + ($metrics == null ? 43 : $metrics.hashCode());
         Object $labels = this.getLabels();
         result = result * 59 + ($labels == null ? 43 : $labels.hashCode());
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return result;
      }

      @Override
      public String toString() {
         long __timer = System.currentTimeMillis();
         String text = Escape.decode("") + this.getRowCount() + Escape.decode("") + this.getDepth() + Escape.decode("") + this.getColumnCount() + Escape.decode("") + this.getMetrics() + Escape.decode("") + this.getLabels() + Escape.decode("");
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return text;
      }

      public int getRowCount() {
         long __timer = System.currentTimeMillis();
         int value = this.rowCount;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public void setRowCount(int rowCount) {
         long __timer = System.currentTimeMillis();
         this.rowCount = rowCount;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public int getDepth() {
         long __timer = System.currentTimeMillis();
         int value = this.depth;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public void setMetrics(ArrayList<Metrics> metrics) {
         long __timer = System.currentTimeMillis();
         this.metrics = metrics;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public void setColumnCount(int columnCount) {
         long __timer = System.currentTimeMillis();
         this.columnCount = columnCount;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public ArrayList<Metrics> getMetrics() {
         long __timer = System.currentTimeMillis();
         ArrayList<Metrics> value = this.metrics;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public void setDepth(int depth) {
         long __timer = System.currentTimeMillis();
         this.depth = depth;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public void setLabels(List<String> labels) {
         long __timer = System.currentTimeMillis();
         this.labels = labels;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public List<String> getLabels() {
         long __timer = System.currentTimeMillis();
         List<String> value = this.labels;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public int getColumnCount() {
         long __timer = System.currentTimeMillis();
         int value = this.columnCount;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }
   }

   public static final class Page {
      private String summary;
      private String title;
      private ArrayList<Section> sections;
      private int number;

      @Override
      public boolean equals(Object obj) {
         long __timer = System.currentTimeMillis();
         if (obj == this) {
            long __endTime = System.currentTimeMillis();
            long __elapsed = __endTime - __timer;
            if (__elapsed > 1744621948097L) {
               System.out.println(__elapsed + "ms)");
            }

            return true;
         } else if (!(obj instanceof Page)) {
            long __endTime = System.currentTimeMillis();
            long __elapsed = __endTime - __timer;
            if (__elapsed > 1744621948097L) {
               System.out.println(__elapsed + "ms)");
            }

            return false;
         } else {
            Page other = (Page)obj;
            if (this.getNumber() != other.getNumber()) {
               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948097L) {
                  System.out.println(__elapsed + "ms)");
               }

               return false;
            } else {
               Object this$sections = this.getSections();
               Object other$sections = other.getSections();
               if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {
                  long __endTime = System.currentTimeMillis();
                  long __elapsed = __endTime - __timer;
                  if (__elapsed > 1744621948097L) {
                     System.out.println(__elapsed + "ms)");
                  }

                  return false;
               }

               Object this$summary = this.getSummary();
               Object other$summary = other.getSummary();
               if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
                  long __endTime = System.currentTimeMillis();
                  long __elapsed = __endTime - __timer;
                  if (__elapsed > 1744621948097L) {
                     System.out.println(__elapsed + "ms)");
                  }

                  return false;
               }

               Object this$title = this.getTitle();
               Object other$title = other.getTitle();
               if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                  long __endTime = System.currentTimeMillis();
                  long __elapsed = __endTime - __timer;
                  if (__elapsed > 1744621948097L) {
                     System.out.println(__elapsed + "ms)");
                  }

                  return false;
               }

               long __endTime = System.currentTimeMillis();
               long __elapsed = __endTime - __timer;
               if (__elapsed > 1744621948097L) {
                  System.out.println(__elapsed + "ms)");
               }

               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         long __timer = System.currentTimeMillis();
         int result = 1;
         result = result * 59 + this.getNumber();
         Object $sections = this.getSections();
         result = result * 59 + ($sections == null ? 43 : $sections.hashCode());
         Object $summary = this.getSummary();
         result = result * 59 + ($summary == null ? 43 : $summary.hashCode());
         Object $title = this.getTitle();
         result = result * 59 + ($title == null ? 43 : $title.hashCode());
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return result;
      }

      @Override
      public String toString() {
         long __timer = System.currentTimeMillis();
         String text = Escape.decode("") + this.getSections() + Escape.decode("") + this.getSummary() + Escape.decode("") + this.getNumber() + Escape.decode("") + this.getTitle() + Escape.decode("");
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return text;
      }

      public ArrayList<Section> getSections() {
         long __timer = System.currentTimeMillis();
         ArrayList<Section> value = this.sections;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public void setNumber(int number) {
         long __timer = System.currentTimeMillis();
         this.number = number;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public String getTitle() {
         long __timer = System.currentTimeMillis();
         String value = this.title;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public void setTitle(String title) {
         long __timer = System.currentTimeMillis();
         this.title = title;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public String getSummary() {
         long __timer = System.currentTimeMillis();
         String value = this.summary;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public void setSummary(String summary) {
         long __timer = System.currentTimeMillis();
         this.summary = summary;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }
      }

      public int getNumber() {
         long __timer = System.currentTimeMillis();
         int value = this.number;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }

         return value;
      }

      public void setSections(ArrayList<Section> sections) {
         long __timer = System.currentTimeMillis();
         this.sections = sections;
         long __endTime = System.currentTimeMillis();
         long __elapsed = __endTime - __timer;
         if (__elapsed > 1744621948097L) {
            System.out.println(__elapsed + "ms)");
         }
      }
   }
}
