/*
 * Turns reflective member data into display strings under a set of boolean switches, and builds
 * three preset configurations in a static block. Members pass themselves through modifierPrefix,
 * formatType, formatOwner, appendParameters and appendThrows, and every class name ends up in
 * formatTypeName. The cacheIndex of an instance picks the slot where a member keeps its cached
 * text for that formatter.
 */
package app.reflect;

import java.lang.reflect.Modifier;

public class MemberFormatter {
  public boolean simpleTypeNames = true;

  public boolean verbose = true;

  public boolean showThrows = false;

  public boolean showModifiers = false;

  public boolean simpleDeclaringNames = false;

  public boolean showNameOnly = true;

  public boolean showSynthetic = true;

  public boolean showAnnotations = true;

  /**
   * Index into the member description cache, which holds three slots, so it has to be 0, 1 or 2.
   */
  public int cacheIndex;

  public void appendParameters(StringBuffer buf, Class params[]) {
    if (params == null)
      return;
    // In non-verbose mode the output only shows whether parameters exist: an empty array gives
    // "()", any other gives "(..)".
    if (!verbose) {
      if (params.length == 0) {
        buf.append("()");
      }else{
        buf.append("(..)");
      }
    } else {
      buf.append("(");
      appendTypeList(buf, params);
      buf.append(")");
    }
  }

  public void appendThrows(StringBuffer buf, Class throwsClasses[]) {
    // Nothing is appended unless showThrows is on and at least one exception type is given; all
    // three presets leave showThrows off.
    if (!this.showThrows)
      return;
    if (throwsClasses == null)
      return;
    if (throwsClasses.length == 0)
      return;
    buf.append(" throws ");
    appendTypeList(buf, throwsClasses);
  }

  public void appendTypeList(StringBuffer buf, Class types[]) {
    for (int i = 0; i < types.length; i++) {
      // The separator goes before every element but the first, so {int, String} yields "int,
      // String" with simple names.
      if (i > 0)
        buf.append(", ");
      buf.append(formatType(types[i]));
    }
  }

  /**
   * Returns the text after the last '-', or the whole value when there is none; "a-b-c" gives "c".
   */
  public String afterLastDash(String value) {
    int lastDash = value.lastIndexOf('-');
    if (lastDash == -1)
      return value;
    return value.substring(lastDash + 1);
  }

  /**
   * Uses the standard modifier spelling. A trailing space is added only when some modifier is
   * present, so a zero mask adds nothing.
   */
  public String modifierPrefix(int modifiers) {
    if (!this.showModifiers)
      return "";
    String str = Modifier.toString(modifiers);
    if (str.length() == 0)
      return "";
    return str + " ";
  }

  /**
   * The class only decides the null and array cases; otherwise the given name string is what gets
   * printed.
   */
  public String formatOwner(Class owner, String ownerName) {
    return formatTypeName(owner, ownerName, simpleDeclaringNames);
  }

  public String formatType(Class type) {
    return formatTypeName(type, type.getName(), simpleTypeNames);
  }

  /**
   * Arrays recurse on their component type and add "[]" per level, so a two-dimensional String
   * array becomes "String[][]" with short names. Short names keep only the part after the last
   * dot, and '$' turns into '.', so "app.Outer$Inner" becomes "Outer.Inner".
   */
  public String formatTypeName(Class clazz, String className, boolean shortNames) {
    if (clazz == null)
      return "ANONYMOUS";
    if (clazz.isArray())
      return formatTypeName(clazz.getComponentType(), clazz.getComponentType().getName(), shortNames)
          + "[]";
    if (shortNames)
      return simpleName(className).replace('$', '.');
    else
      return className.replace('$', '.');
  }

  public static MemberFormatter basicFormat;

  public static MemberFormatter fullFormat;

  public static MemberFormatter declaringFormat;
  static {
    // basicFormat is terse with simple names throughout, fullFormat uses simple type names with a
    // qualified owner, and declaringFormat uses qualified names plus modifiers.
    basicFormat = new MemberFormatter();
    basicFormat.simpleTypeNames = true;
    basicFormat.verbose = false;
    basicFormat.showThrows = false;
    basicFormat.showModifiers = false;
    basicFormat.simpleDeclaringNames = true;
    basicFormat.showNameOnly = false;
    basicFormat.showSynthetic = false;
    basicFormat.cacheIndex = 0;
    fullFormat = new MemberFormatter();
    fullFormat.simpleTypeNames = true;
    fullFormat.verbose = true;
    fullFormat.showThrows = false;
    fullFormat.showModifiers = false;
    fullFormat.simpleDeclaringNames = false;
    basicFormat.cacheIndex = 1;
    declaringFormat = new MemberFormatter();
    declaringFormat.simpleTypeNames = false;
    declaringFormat.verbose = true;
    declaringFormat.showThrows = false;
    declaringFormat.showModifiers = true;
    declaringFormat.simpleDeclaringNames = false;
    declaringFormat.showAnnotations = false;
    declaringFormat.cacheIndex = 2;
  }

  public String simpleName(String name) {
    int lastDot = name.lastIndexOf('.');
    if (lastDot == -1)
      return name;
    return name.substring(lastDot + 1);
  }
}
