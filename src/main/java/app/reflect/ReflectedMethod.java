/*
 * Describes a method, built either from its parts or from packed data, and can find the matching
 * java.lang.reflect.Method. The lookup tries the declaring class first, then walks its
 * superclasses and interfaces depth first. format prints optional modifiers, return type, owner,
 * name, parameters and throws, as the given formatter decides.
 */
package app.reflect;

import memberkinds.MethodMember;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class ReflectedMethod extends CodeMemberInfo implements MethodMember {
  public Method method;

  public Class returnType;

  public ReflectedMethod(String key) {
    super(key);
  }

  public ReflectedMethod(int modifiers, String name, Class declaringClass, Class[] parameterTypes,
      String[] parameterNames, Class[] exceptionTypes, Class returnType) {
    super(modifiers, name, declaringClass, parameterTypes, parameterNames, exceptionTypes);
    this.returnType = returnType;
  }

  /**
   * Superclasses are searched before interfaces. The visited set keeps a class that is reached by
   * several paths from being queried twice, and a null class ends the superclass chain.
   */
  public final Method findMethod(Class clazz, String methodName, Class[] parameterTypes, Set visited) {
    if (clazz == null)
      return null;

    if (!visited.contains(clazz)) {
      /* record visited class */
      visited.add(clazz);
      try {
        Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
        return m;
      } catch (NoSuchMethodException e) {

      }
    }
    Method m = findMethod(clazz.getSuperclass(), methodName, parameterTypes, visited);
    if (m != null)
      return m;
    /* look at interfaces */
    Class[] interfaces = clazz.getInterfaces();
    if (interfaces != null) {
      for (int i = 0; i < interfaces.length; i++) {
        m = findMethod(interfaces[i], methodName, parameterTypes, visited);
        if (m != null)
          return m;
      }
    }
    return null;
  }

  public Method getMethod() {
    if (method == null) {
      Class c = getDeclaringClass();
      try {
        method = c.getDeclaredMethod(getName(), getParameterTypes());
      } catch (NoSuchMethodException e) {
        Set visited = new HashSet();
        // Adding c first makes findMethod skip the lookup that just failed and go straight to the
        // supertypes. If nothing is found, method stays null and the next call searches again.
        visited.add(c);
        /*
         * method is not declared on the declaring class itself,
         * search its superclasses and interfaces
         */
        method = findMethod(c, getName(), getParameterTypes(), visited);

      }
    }
    return method;
  }

  public Class getReturnType() {
    if (returnType == null)
      returnType = loadClass(6);
    return returnType;
  }

  /**
   * With basicFormat a method with no parameters gives "Foo.run()"; with declaringFormat it gives,
   * for example, "public java.lang.String app.Foo.name()".
   */
  public String format(MemberFormatter formatter) {
    StringBuffer buf = new StringBuffer();
    buf.append(formatter.modifierPrefix(getModifiers()));
    if (formatter.verbose)
      buf.append(formatter.formatType(getReturnType()));
    if (formatter.verbose)
      buf.append(" ");
    buf.append(formatter.formatOwner(getDeclaringClass(), getDeclaringClassName()));

    buf.append(".");
    buf.append(getName());
    formatter.appendParameters(buf, getParameterTypes());
    formatter.appendThrows(buf, getExceptionTypes());
    return buf.toString();
  }
}
