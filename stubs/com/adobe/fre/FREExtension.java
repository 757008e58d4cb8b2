// Stands in for the AIR runtime's Java API (com.adobe.fre), which no registry serves; written from this project's callers.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String type );

	void dispose();
}
