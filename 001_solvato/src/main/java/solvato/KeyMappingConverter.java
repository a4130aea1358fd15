package solvato;

import com.solvato.main.controls.KeyMappingDAO;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.collections.MapConverter;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.mapper.Mapper;

/**
 * Writes a key mapping as its entries with its version as an attribute, and reads it back.
 */
final class KeyMappingConverter extends MapConverter {

	KeyMappingConverter(Mapper mapper) {
		super(mapper, KeyMappingDAO.class);
	}

	@Override
	public void marshal(Object mapping, HierarchicalStreamWriter writer, MarshallingContext context) {
		writer.addAttribute("version", String.valueOf(((KeyMappingDAO) mapping).getVersion()));
		super.marshal(mapping, writer, context);
	}

	/**
	 * A file without a version is of the first version.
	 */
	@Override
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		KeyMappingDAO mapping = new KeyMappingDAO();
		String version = reader.getAttribute("version");
		mapping.setVersion(version != null ? Integer.parseInt(version) : KeyMappingDAO.VERSION_3_0_1);
		populateMap(reader, context, mapping);
		return mapping;
	}
}
