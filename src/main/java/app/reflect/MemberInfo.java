/*
 * Common base for reflective member descriptions, built either from live values or from a packed
 * string whose fields are split by '-' and whose list items are split by ':'. The getters for
 * modifiers, name and declaring class fill their fields lazily from that string on first use, and
 * class names are resolved through the instance's class loader. Descriptions come from the
 * subclass's format method and are kept per formatter in a softly referenced string cache, which a
 * static switch can turn off for all instances.
 */
package app.reflect;

import java.lang.ref.SoftReference;
import java.util.StringTokenizer;

public abstract class MemberInfo implements member.MemberSignature {

  /**
   * Shared by every instance; cachedDescription also clears it when a cache cannot be created.
   */
  public static boolean cacheEnabled = true;

  /**
   * Set whether descriptions for Members are cached.
   * 
   * @param enabled <code>true</code> if caching should be done
   */
  public static void setCacheEnabled(boolean enabled) {
    cacheEnabled = enabled;
  }

  /**
   * @return whether descriptions for Members are cached
   */
  public static boolean isCacheEnabled() {
    return cacheEnabled;
  }

  /**
   * Class name without its package; arrays get a trailing "[]".
   */
  public String simpleClassName(Class clazz) {
    if (clazz == null)
      return "ANONYMOUS";
    if (clazz.isArray())
      return simpleClassName(clazz.getComponentType()) + "[]";
    return stripPackage(clazz.getName()).replace('$', '.');
  }

  public String stripPackage(String name) {
    int lastDot = name.lastIndexOf('.');
    if (lastDot == -1)
      return name;
    return name.substring(lastDot + 1);
  }

  public StringCache stringCache;

  /**
   * Looks up the formatter's slot first, formats on a miss and stores the result, so repeated
   * calls with one formatter reuse the text until the soft array is cleared. The call that creates
   * the cache always formats, since the new cache is empty.
   */
  public String cachedDescription(MemberFormatter formatter) {
    String description = null;
    if (cacheEnabled) {
      if (stringCache != null) {
        description = stringCache.get(formatter.cacheIndex);
      } else {
        try {
          stringCache = new SoftStringCache();
        } catch (Throwable e) {
          // cache could not be created, disable caching
          cacheEnabled = false;
        }
      }
    }
    if (description == null)
      description = format(formatter);
    // Checked again because the failed creation above may have switched caching off, which leaves
    // stringCache null.
    if (cacheEnabled) {
      stringCache.put(formatter.cacheIndex, description);
    }
    return description;
  }

  public abstract String format(MemberFormatter formatter);

  public static final char SEPARATOR = '-'; // field separator

  public static final String TOKEN_SEPARATOR = ":"; // separator of list items within a field

  /**
   * The value -1 marks modifiers still to be parsed from field 0 of the packed data.
   */
  public int modifiers;

  public String name;

  public String ownerName;

  public Class declaringClass;

  public ClassLoader classLoader;

  /**
   * Field 0 holds hex modifiers, field 1 the name and field 2 the declaring class name; subclasses
   * read further fields.
   */
  public String packedData;

  public static String[] EMPTY_NAMES = {};

  public static Class[] EMPTY_CLASSES = {};

  public MemberInfo(int modifiers, String memberName, Class declaringClass) {
    this.modifiers = modifiers;
    this.name = memberName;
    this.declaringClass = declaringClass;
    this.classLoader = null;
  }

  /**
   * Leaves name and declaringClass null so that their getters parse them from the packed data on
   * demand.
   */
  public MemberInfo(String packedData) {
    this.modifiers = -1;
    this.classLoader = null;
    this.packedData = packedData;
  }

  public Class getDeclaringClass() {
    if (declaringClass == null)
      declaringClass = loadClass(2);
    return declaringClass;
  }

  public final String describeBrief() {
    return cachedDescription(MemberFormatter.basicFormat);
  }

  /**
   * Describe a member using a format that is better when the member is listed with respect to its
   * declaring class ( e.g. shows the return type, and modifiers )
   */
  public final String describeDeclaring() {
    return cachedDescription(MemberFormatter.declaringFormat);
  }

  public int getModifiers() {
    if (modifiers == -1)
      modifiers = parseModifiers(0);
    return modifiers;
  }

  public String getName() {
    if (name == null) {
      name = fieldPart(1);
    }
    return name;
  }

  public String getDeclaringClassName() {
    // Derived from the declaring class, which may itself first be loaded from field 2.
    if (ownerName == null) {
      ownerName = getDeclaringClass().getName();
    }
    return ownerName;
  }

  public void appendTypeNames(StringBuffer buf, Class[] types) {
    for (int i = 0; i < types.length; i++) {
      if (i > 0)
        buf.append(", ");
      buf.append(fullClassName(types[i]));
    }
  }

  public void appendSimpleTypeNames(StringBuffer buf, Class[] types) {
    for (int i = 0; i < types.length; i++) {
      if (i > 0)
        buf.append(", ");
      buf.append(simpleClassName(types[i]));
    }
  }

  /**
   * Delegates to the fully qualified type list, so it prints parameter types, not names.
   */
  public void appendParameterNames(StringBuffer buf, Class[] types) {
    appendTypeNames(buf, types);
  }

  public int parseModifiers(int index) {
    String s = fieldPart(index);
    // The field is hex: "19" parses to 25, that is public (1), static (8) and final (16).
    return Integer.parseInt(s, 16);
  }

  // returns the field at the given index of the '-'-separated packed data
  public String fieldPart(int index) {
    // With packed data "9-run-app.Foo", index 1 moves start past the first '-' and stops at the
    // second, giving "run". For the last field no '-' follows, so end falls back to the string
    // length.
    int start = 0;
    int end = packedData.indexOf(SEPARATOR);
    while (index-- > 0) {
      start = end + 1;
      end = packedData.indexOf(SEPARATOR, start);
    }
    if (end == -1)
      end = packedData.length();
    return packedData.substring(start, end);
  }

  public String[] splitNames(int index) {
    String str = fieldPart(index);
    // StringTokenizer skips empty tokens, so an empty field yields an empty array and "a::b"
    // yields two items.
    StringTokenizer tok = new StringTokenizer(str, TOKEN_SEPARATOR);
    String[] result = new String[tok.countTokens()];
    for (int i = 0; i < result.length; i++) {
      result[i] = tok.nextToken();
    }
    return result;
  }

  public final String toString() {
    return cachedDescription(MemberFormatter.fullFormat);
  }

  /**
   * Keeps one three-slot array behind a SoftReference, so the garbage collector can drop all
   * cached strings of a member together.
   */
  public static final class SoftStringCache implements StringCache {
    public SoftReference cache;

    public SoftStringCache() {
      createArray();
    }

    public void put(int idx, String value) {
      String[] strings = currentArray();
      // A cleared array is rebuilt empty before storing, since all of its slots were lost at once.
      if (strings == null)
        strings = createArray();
      strings[idx] = value;
    }

    public final String[] currentArray() {
      return (String[]) cache.get();
    }

    public final String[] createArray() {
      String[] strings = new String[3];
      cache = new SoftReference(strings);
      return strings;
    }

    public String get(int idx) {
      String[] strings = currentArray();
      // A cleared array counts as a miss, which makes the caller format again.
      if (strings == null)
        return null;
      return strings[idx];
    }
  }

  public interface StringCache {
    void put(int idx, String value);

    String get(int idx);
  }

  public Class loadClass(int tokenIndex) {
    String name = fieldPart(tokenIndex);
    return ClassResolver.resolve(name, resolveClassLoader());
  }

  public Class[] loadClasses(int tokenIndex) {
    String str = fieldPart(tokenIndex);
    StringTokenizer tok = new StringTokenizer(str, TOKEN_SEPARATOR);
    Class[] result = new Class[tok.countTokens()];
    for (int i = 0; i < result.length; i++) {
      String name = tok.nextToken();
      Class clazz = ClassResolver.resolve(name, resolveClassLoader());
      result[i] = clazz;
    }
    return result;
  }

  public String fullClassName(Class clazz) {
    if (clazz == null)
      return "ANONYMOUS";
    if (clazz.isArray())
      return fullClassName(clazz.getComponentType()) + "[]";
    return clazz.getName().replace('$', '.');
  }

  public final ClassLoader resolveClassLoader() {
    // Falls back to the loader of the concrete subclass and keeps it; setClassLoader replaces it.
    if (classLoader == null)
      classLoader = getClass().getClassLoader();
    return classLoader;
  }

  public void setClassLoader(ClassLoader cl) {
    classLoader = cl;
  }

}
