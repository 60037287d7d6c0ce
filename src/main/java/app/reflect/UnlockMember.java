/*
 * Describes a static member named "unlock" that is tied to a target class, built either from the
 * class or from packed data, where field 3 names the target.
 */
package app.reflect;

import memberkinds.UnlockDescriptor;

import java.lang.reflect.Modifier;

/**
 * Describes an unlock member for a target class.
 * 
 */
public class UnlockMember extends MemberInfo implements UnlockDescriptor {

  public Class targetClass;

  public UnlockMember(Class targetClass) {
    super(Modifier.STATIC, "unlock", targetClass);
    this.targetClass = targetClass;
  }

  public UnlockMember(String name) {
    super(name);
  }

  public Class getTargetClass() {
    if (targetClass == null)
      targetClass = loadClass(3);
    return targetClass;
  }

  public String format(MemberFormatter formatter) {
    // Loads field 3 lazily, as getTargetClass does; with simple type names the result reads like
    // "unlock(Foo)".
    if (targetClass == null)
      targetClass = loadClass(3);
    return "unlock(" + formatter.formatType(targetClass) + ")";
  }
}
