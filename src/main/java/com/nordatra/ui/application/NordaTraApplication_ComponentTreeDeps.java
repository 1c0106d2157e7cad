/*
 * Empty final class with no fields, methods or constructors of its own.
 */
package com.nordatra.ui.application;

public final class NordaTraApplication_ComponentTreeDeps {
}
