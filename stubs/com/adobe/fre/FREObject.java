// Stands in for the AIR runtime's Java API (com.adobe.fre), which no registry serves; written from this project's callers.
package com.adobe.fre;

import java.util.Map;

public class FREObject
{
	private final Object value;


	/**
	 * Host side: an ActionScript value as the runtime passes it, an Integer, Double, Boolean or String,
	 * or a Map of named properties for an object.
	 */
	public FREObject( Object value )
	{
		this.value = value;
	}


	public static FREObject newObject( String value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}


	public static FREObject newObject( boolean value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}


	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as( Integer.class );
	}


	public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as( Number.class ).doubleValue();
	}


	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as( Boolean.class );
	}


	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as( String.class );
	}


	public FREObject getProperty( String name ) throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		Map<?, ?> properties = as( Map.class );
		if (!properties.containsKey( name ))
			throw new FRENoSuchNameException( name );
		return new FREObject( properties.get( name ) );
	}


	/**
	 * Host side: the value as ActionScript would print it, "null" for none.
	 */
	@Override
	public String toString()
	{
		return String.valueOf( value );
	}


	private <T> T as( Class<T> type ) throws FRETypeMismatchException
	{
		if (!type.isInstance( value ))
			throw new FRETypeMismatchException( "expected " + type.getSimpleName() + ", got " + value );
		return type.cast( value );
	}
}
