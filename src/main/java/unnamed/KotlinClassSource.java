package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KotlinClassSource {
   @NotNull
   ClassName getClassId();

   @NotNull
   KotlinClassHeader getClassHeader();

   void readClassData(@NotNull ClassAnnotationVisitor visitor, @Nullable byte[] cachedContents);

   void readPackageData(@NotNull ClassVisitorFactory factory, @Nullable byte[] cachedContents);

   @NotNull
   String getLocation();

   public interface ClassVisitorFactory {
      @Nullable
      ClassAnnotationVisitor visitClassAnnotation(@NotNull Identifier name, @NotNull String desc, @Nullable Object initializer);

      @Nullable
      ClassMemberVisitor visitClassMember(@NotNull Identifier name, @NotNull String desc);
   }

   public interface ClassMemberVisitor extends ClassAnnotationVisitor {
      @Nullable
      AnnotationArgumentVisitor visitParameterAnnotation(int index, @NotNull ClassName classId, @NotNull AnnotationSource source);
   }

   public interface ClassAnnotationVisitor {
      @Nullable
      AnnotationArgumentVisitor visitMethod(@NotNull ClassName classId, @NotNull AnnotationSource source);

      void visitEnd();
   }

   public interface ArrayValueVisitor {
      void visit(@Nullable Object value);

      void visitEnum(@NotNull EnumEntryValue value);

      void visitClassLiteral(@NotNull ClassName enumClassId, @NotNull Identifier entryName);

      @Nullable
      AnnotationArgumentVisitor visitAnnotation(@NotNull ClassName classId);

      void visitEnd();
   }

   public interface AnnotationArgumentVisitor {
      void visit(@Nullable Identifier name, @Nullable Object value);

      void visitEnum(@NotNull Identifier name, @NotNull ClassName enumClassId, @NotNull Identifier entryName);

      @Nullable
      ArrayValueVisitor visitArray(@NotNull Identifier name);

      @Nullable
      AnnotationArgumentVisitor visitAnnotation(@NotNull Identifier name, @NotNull ClassName classId);

      void visitEnumValue(@NotNull Identifier name, @NotNull EnumEntryValue value);

      void visitEnd();
   }
}
