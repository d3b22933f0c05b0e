package com.business.starcement.datastore;

import com.business.starcement.model.CategoryMaster;
import com.business.starcement.model.ContentMaster;
import com.business.starcement.model.Engineer;
import com.business.starcement.model.EventMaster;
import com.business.starcement.model.ProductMaster;
import com.business.starcement.model.RecommLifting;
import com.business.starcement.model.RecommendationMaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide cache of master lists, each held in a HashMap keyed by id.
 */
public class DataStore {
    private static DataStore instance;
    private HashMap<String, Engineer> m_engineer = new HashMap<String, Engineer>();
    private HashMap<String, CategoryMaster> m_category = new HashMap<String, CategoryMaster>();
    private HashMap<String, RecommendationMaster> m_recommendation = new HashMap<String, RecommendationMaster>();
    private HashMap<String, ContentMaster> m_content = new HashMap<String, ContentMaster>();
    private HashMap<String, EventMaster> m_events = new HashMap<String, EventMaster>();
    private HashMap<String, ProductMaster> m_product = new HashMap<String, ProductMaster>();
    private HashMap<String, RecommLifting> m_lifting = new HashMap<String, RecommLifting>();
    public static boolean DESC = false;

    private DataStore() {

    }


    /**
     * Created lazily; synchronized so two threads cannot build separate instances. The maps
     * themselves are not synchronized.
     */
    public static synchronized DataStore getInstance() {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }
    public void addEngineer(List<Engineer> lst_ParentCat) {
        // Clearing first makes each add a full replacement: null or empty input leaves the set
        // empty, and entries sharing an id collapse to the last one.
        m_engineer.clear();
        if (lst_ParentCat != null && lst_ParentCat.size() > 0) {
            for (Engineer s_parentCat : lst_ParentCat) {
                m_engineer.put(s_parentCat.getId(), s_parentCat);
            }
        }
    }
    /**
     * Returns a new list on each call, so callers may change it without touching the map. Order
     * follows the HashMap, not insertion, and the entries themselves are shared.
     */
    public List<Engineer> getEngineer() {
        List<Engineer> bannerDetails = new ArrayList<>();
        bannerDetails.addAll(m_engineer.values());
        return bannerDetails;

    }
    public void addCategory(List<CategoryMaster> lst_ParentCat) {
        m_category.clear();
        if (lst_ParentCat != null && lst_ParentCat.size() > 0) {
            for (CategoryMaster s_parentCat : lst_ParentCat) {
                m_category.put(s_parentCat.getId(), s_parentCat);
            }
        }
    }
    public List<CategoryMaster> getAllCategory() {
        List<CategoryMaster> bannerDetails = new ArrayList<>();
        bannerDetails.addAll(m_category.values());
        return bannerDetails;
    }
    public void addRecommendation(List<RecommendationMaster> lst_ParentCat) {
        m_recommendation.clear();
        if (lst_ParentCat != null && lst_ParentCat.size() > 0) {
            for (RecommendationMaster s_parentCat : lst_ParentCat) {
                // Recommendations are keyed by rec_id rather than getId.
                m_recommendation.put(s_parentCat.getRec_id(), s_parentCat);
            }
        }
    }
    public List<RecommendationMaster> getAllRecommendation() {
        List<RecommendationMaster> bannerDetails = new ArrayList<>();
        bannerDetails.addAll(m_recommendation.values());
        return bannerDetails;
    }


    public void addRecommLifting(List<RecommLifting> lst_ParentCat) {
        m_lifting.clear();
        if (lst_ParentCat != null && lst_ParentCat.size() > 0) {
            for (RecommLifting s_parentCat : lst_ParentCat) {
                m_lifting.put(s_parentCat.getId(), s_parentCat);
            }
        }
    }
    public List<RecommLifting> getAllRecommLifting() {
        List<RecommLifting> bannerDetails = new ArrayList<>();
        bannerDetails.addAll(m_lifting.values());
        return bannerDetails;
    }

    public void addContent(List<ContentMaster> lst_ParentCat) {
        m_content.clear();
        if (lst_ParentCat != null && lst_ParentCat.size() > 0) {
            for (ContentMaster s_parentCat : lst_ParentCat) {
                m_content.put(s_parentCat.getId(), s_parentCat);
            }
        }
    }
    public List<ContentMaster> getContent() {
        List<ContentMaster> bannerDetails = new ArrayList<>();
        bannerDetails.addAll(m_content.values());
        return bannerDetails;
    }

    public void addAllEvents(List<EventMaster> lst_ParentCat) {
        m_events.clear();
        if (lst_ParentCat != null && lst_ParentCat.size() > 0) {
            for (EventMaster s_parentCat : lst_ParentCat) {
                m_events.put(s_parentCat.getId(), s_parentCat);
            }
        }
    }
    public List<EventMaster> getAllEvents() {
        List<EventMaster> bannerDetails = new ArrayList<>();
        bannerDetails.addAll(m_events.values());
        return bannerDetails;
    }
    /**
     * Returns null when the id is absent.
     */
    public EventMaster getEventByID(String eventID) {
        EventMaster child=null;
        if (m_events.containsKey(eventID)) {
            child= m_events.get(eventID);
        }

        return child;
    }


    public void addAllProducts(List<ProductMaster> lst_ParentCat) {
        m_product.clear();
        if (lst_ParentCat != null && lst_ParentCat.size() > 0) {
            for (ProductMaster s_parentCat : lst_ParentCat) {
                m_product.put(s_parentCat.getId(), s_parentCat);
            }
        }
    }
    public List<ProductMaster> getAllProducts() {
        List<ProductMaster> bannerDetails = new ArrayList<>();
        bannerDetails.addAll(m_product.values());
        return bannerDetails;
    }
    /**
     * Same lookup as events: null for an unknown id.
     */
    public ProductMaster getProductByID(String productID) {
        ProductMaster child=null;
        if (m_product.containsKey(productID)) {
            child= m_product.get(productID);
        }

        return child;
    }

}
