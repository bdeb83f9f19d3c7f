package nl.valratix.blue.roefelscroll;

/**
 * One row of the company list: Bedrijven passes the company as the name and its address as the
 * description.
 */
public class Product
{
    private int id;
    private String name;
    private int price;
    private String description;

    public Product(int id, String name, int price, String description)
    {
        this.id = id;
        this.name = name;
        this.price = price;
        this.description = description;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }
}
