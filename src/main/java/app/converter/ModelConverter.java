/*
 * Abstract one-way mapping from a ModelClass bean to a DataClass value; subclasses supply convert.
 */
package app.converter;

public abstract class ModelConverter<DataClass, ModelClass> {

    public abstract DataClass convert(ModelClass bean);
}
