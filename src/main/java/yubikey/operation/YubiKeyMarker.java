/*
 * Interface with no members whose only content is the ConnectionAnnotation on its declaration.
 */
package yubikey.operation;

import yubikey.device.ConnectionAnnotation;

@ConnectionAnnotation
public interface YubiKeyMarker {}
