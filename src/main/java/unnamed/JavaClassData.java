package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JavaClassData extends ClassifierData, ClassDescriptorInfo, DeclarationData {
   @NotNull
   Collection<ConstructorData> getConstructors();

   @NotNull
   Collection<FieldData> getFields();

   boolean isInner();

   @NotNull
   Collection<MethodData> getMethods();

   @NotNull
   Collection<KotlinType> getTypeParameters();

   @Nullable
   JavaClassData getOuterClass();

   @NotNull
   Collection<InnerClassData> getInnerClasses();

   boolean isRecord();

   @Nullable
   SimpleType getSuperClass();

   @NotNull
   Collection<SupertypeData> getSupertypes();

   @NotNull
   Collection<SupertypeData> getRelatedTypes();

   boolean isAbstract2();

   @Nullable
   LightClassOriginKind getOriginKind();

   boolean isStatic();

   boolean isEnum();

   boolean isSealed();
}
