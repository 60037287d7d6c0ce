/*
 * Holds a class, a file name and a line number for a code position. There is no column, so
 * getColumnNumber always returns -1, and toString prints text such as "Foo.java:42".
 */
package app.reflect;

import memberkinds.CodeLocation;

public class SourceLocation implements CodeLocation {

  public int lineNumber;

  public String fileName;

  public Class declaringClass;

  public SourceLocation(Class declaringClass, String fileName, int lineNumber) {
    this.declaringClass = declaringClass;
    this.fileName = fileName;
    this.lineNumber = lineNumber;
  }

  public int getLineNumber() {
    return lineNumber;
  }

  public int getColumnNumber() {
    return -1;
  }

  public Class getDeclaringClass() {
    return declaringClass;
  }

  public String getFileName() {
    return fileName;
  }

  public String toString() {
    return getFileName() + ":" + getLineNumber();
  }
}
